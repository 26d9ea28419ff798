/*
 * RecyclerView adapter that shows extracted video thumbnails as a strip; batches are appended as
 * they arrive and each cell is sized from the shared MediaHandleManager config.
 */
package com.cydatra.videotrimmerlibrary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evratix.thinksnsplus.R
import com.cydatra.videotrimmerlibrary.vo.ThumbVo

internal class ThumbAdapter : RecyclerView.Adapter<ThumbAdapter.ThumViewHolder>() {


    var thumbs: ArrayList<ThumbVo> = arrayListOf()


    /**
     * Notifies only the appended range, starting at the old size, so existing cells are not
     * rebound.
     */
    fun addThumbs(datas: ArrayList<ThumbVo>) {
        val startIndex = thumbs.size
        thumbs.addAll(datas)
        notifyItemRangeInserted(startIndex, datas.size)
    }


    override fun getItemCount(): Int {
        return thumbs.size
    }


    /**
     * Cell width and height are read from the singleton's config, so updateSize must have set them
     * before the first cell is created or cells take whatever sizes ConfigVo already holds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.thumb_item, parent, false)
        view.findViewById<ImageView>(R.id.mImageView).layoutParams.width =
            MediaHandleManager.getInstance().getConfig().getThumbWidth()
        view.findViewById<ImageView>(R.id.mImageView).layoutParams.height =
            MediaHandleManager.getInstance().getConfig().getThumbHeight()
        return ThumViewHolder(view)
    }


    override fun onBindViewHolder(holder: ThumViewHolder, position: Int) {
        val thumb = thumbs[position]
        holder.bindImage(thumb.getBitmapBytes())
    }


    inner class ThumViewHolder(item: View) : RecyclerView.ViewHolder(item) {

        /**
         * Glide decodes the stored frame bytes and center-crops them into the fixed-size cell.
         */
        fun bindImage(bitmapByte: ByteArray) {
            Glide.with(itemView.context)
                .load(bitmapByte)
                .centerCrop()
                .into(itemView.findViewById<ImageView>(R.id.mImageView))

        }
    }


}
