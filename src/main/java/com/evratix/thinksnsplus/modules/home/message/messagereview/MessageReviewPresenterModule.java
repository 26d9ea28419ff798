package com.evratix.thinksnsplus.modules.home.message.messagereview;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageReviewPresenterModule {
    private final MessageReviewContract.View mView;

    public MessageReviewPresenterModule(MessageReviewContract.View view) {
        mView = view;
    }

    @Provides
    MessageReviewContract.View provideMessageLikeContractView() {
        return mView;
    }
}
