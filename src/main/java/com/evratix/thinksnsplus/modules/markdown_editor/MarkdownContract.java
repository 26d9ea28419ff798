/*
 * Contract between the markdown editor's view and its presenter. The presenter uploads images
 * keyed by a caller-chosen id and saves drafts, and the view hears progress or failure for that
 * same id and path.
 */
package com.evratix.thinksnsplus.modules.markdown_editor;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.BaseDraftBean;

/**
 * Markdown 编辑器：图片上传与草稿
 */
public interface MarkdownContract {
    interface View extends IBaseView<Presenter> {
        /**
         * 图片 id 的上传进度（0-100）；result 为上传后的文件 id，上传中为 -1
         */
        void onUploading(long id, String path, int progress, int result);

        void onFailed(String path, long id);
    }

    interface Presenter extends IBasePresenter {
        /**
         * The id given here comes back in onUploading and onFailed, along with the path.
         */
        void uploadPic(String path, long id);

        void saveDraft(BaseDraftBean draft);
    }
}
