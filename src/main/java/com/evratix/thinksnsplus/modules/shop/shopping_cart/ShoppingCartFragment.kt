/*
 * The cart screen holds two lists: the cart lines in an inner RecyclerView inside the header, and
 * the recommended goods as the main two-column list below. The presenter fills the lines through
 * updateShoppingCardData. Ticks change here, while quantity and delete taps go to the presenter.
 * Every path ends in refreshCart, which redraws the lines and recomputes the ticked total.
 * Settling hands the ticked lines and the default address to the order screen.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.baseproject.widget.recycleview.CustomGridLayoutManager
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderBean
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListAdapter
import com.evratix.thinksnsplus.utils.ShopUtils
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import javax.inject.Inject

/**
 * 购物车: the cart's lines (tick, quantity, delete the ticked ones, the ticked total) above the
 * recommended goods.
 */
class ShoppingCartFragment : TSListFragment<ShoppingCartContract.Presenter, GoodsBean>(), ShoppingCartContract.View,
        ShoppingCartAdapter.OnGoodNumChangeLisenler {

    @Inject
    lateinit var presenter: ShoppingCartPresenter

    /**
     * The same list lasts for the screen's life: cartAdapter holds it and getShoppingCartListData
     * hands it to the presenter, so updates clear and refill it in place rather than swapping it.
     */
    private val cartList = mutableListOf<ShoppingCartOrderBean>()
    private lateinit var cartAdapter: ShoppingCartAdapter
    private lateinit var header: View

    /**
     * Set only by updateAddressUI and passed to the order screen on settle; it is null until the
     * presenter reports an address.
     */
    override var defaultAddress: GoodsAddressBean? = null

    override fun initView(rootView: View) {
        DaggerShoppingCartComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setShoppingCartModule(ShoppingCartModule(this))
                .build()
                .inject(this)
        super.initView(rootView)
        // Inflated against mRvList without attaching, so it takes that list's layout params; the
        // header wrapper adds it below.
        header = LayoutInflater.from(context).inflate(R.layout.header_shopping_cart, mRvList, false)
        cartAdapter = ShoppingCartAdapter(requireContext(), cartList).apply {
            listener = this@ShoppingCartFragment
            setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
                override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                    // Ticking is local only: no request is made, and the total follows at once.
                    cartList[position].choosed = !cartList[position].choosed
                    refreshCart()
                }

                override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean = false
            })
        }
        header.findViewById<RecyclerView>(R.id.rv_shopping_cart).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = cartAdapter
        }
        header.findViewById<View>(R.id.tv_delete_choosed).setOnClickListener { mPresenter.deleteChoosed() }
        header.findViewById<View>(R.id.tv_go_settle).setOnClickListener {
            // Only ticked lines go to the order screen, copied into a new list. With none ticked
            // the tap does nothing, and defaultAddress may still be null.
            val choosed = ArrayList(cartList.filter { it.choosed })
            if (choosed.isNotEmpty()) {
                com.evratix.thinksnsplus.modules.shop.shopping_cart.order.ShoppingCartOrderActivity.start(mActivity, choosed, defaultAddress)
            }
        }
        mHeaderAndFooterWrapper.addHeaderView(header)
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        return GoodsListAdapter(requireContext(), mListDatas).apply {
            setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
                override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                    // Adapter positions count the header, so it is subtracted: with the one cart
                    // header, position 1 opens mListDatas[0].
                    GoodsDetailActivity.start(mActivity, mListDatas[position - mHeaderAndFooterWrapper.headersCount])
                }

                override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean = false
            })
        }
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager = CustomGridLayoutManager(requireContext(), 2)

    override fun setCenterTitle(): String = getString(R.string.shopping_cart)

    override fun getShoppingCartListData(): MutableList<ShoppingCartOrderBean> = cartList

    override fun updateShoppingCardData(data: MutableList<ShoppingCartOrderBean>) {
        cartList.clear()
        cartList.addAll(data)
        refreshCart()
    }

    override fun updateGoodsNumSuccess() {
        refreshCart()
    }

    override fun deleteChoosedSuccess() {
        refreshCart()
        showSnackSuccessMessage(getString(R.string.delete_success))
    }

    /**
     * Only the address is kept; isLoadMore is not read.
     */
    override fun updateAddressUI(bean: GoodsAddressBean?, isLoadMore: Boolean) {
        defaultAddress = bean
    }

    override fun onGoodsNumAdd(position: Int) {
        mPresenter.updateGoodsNum(cartList[position].quantity + 1, position)
    }

    override fun onGoodsNumReduce(position: Int) {
        // No lower bound is applied here: a line at quantity 1 asks for 0, and what 0 means is
        // left to the presenter.
        mPresenter.updateGoodsNum(cartList[position].quantity - 1, position)
    }

    /** The lines again, and the total of the ticked ones (price by the user's level, times the quantity). */
    private fun refreshCart() {
        cartAdapter.notifyDataSetChanged()
        // Lines without a commodity are skipped, and the sum is a Long so price times quantity
        // can't overflow Int. Two ticked lines priced 1999 × 3 and 500 × 2 give 6997, which goes
        // to convertPriceToStr.
        val total = cartList.filter { it.choosed && it.commodity != null }
                .sumOf { ShoppingCartAdapter.getCommodityPrice(it).toLong() * it.quantity }
        header.findViewById<TextView>(R.id.tv_total).text = getString(R.string.shopping_cart_total, ShopUtils.convertPriceToStr(requireContext(), total))
        // The empty-cart label appears only when there are no lines at all, ticked or not.
        header.findViewById<View>(R.id.tv_empty_cart).visibility = if (cartList.isEmpty()) View.VISIBLE else View.GONE
    }

    companion object {
        fun newInstance(bundle: Bundle?): ShoppingCartFragment = ShoppingCartFragment().apply { arguments = bundle }
    }
}
