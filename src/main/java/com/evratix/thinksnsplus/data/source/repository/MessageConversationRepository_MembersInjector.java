/*
 * Injects the one field MessageConversationRepository inherits, the chat-group DAO, by handing the
 * instance and the provider to BaseMessageRepository_MembersInjector. It keeps only that provider
 * and no other state.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.local.ChatGroupBeanGreenDaoImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageConversationRepository_MembersInjector
    implements MembersInjector<MessageConversationRepository> {
  private final Provider<ChatGroupBeanGreenDaoImpl> mChatGroupBeanGreenDaoProvider;

  public MessageConversationRepository_MembersInjector(
      Provider<ChatGroupBeanGreenDaoImpl> mChatGroupBeanGreenDaoProvider) {
    this.mChatGroupBeanGreenDaoProvider = mChatGroupBeanGreenDaoProvider;
  }

  public static MembersInjector<MessageConversationRepository> create(
      Provider<ChatGroupBeanGreenDaoImpl> mChatGroupBeanGreenDaoProvider) {
    return new MessageConversationRepository_MembersInjector(mChatGroupBeanGreenDaoProvider);
  }

  @Override
  public void injectMembers(MessageConversationRepository instance) {
    // A null instance throws before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's injector does the assignment, so this class needs no access to the field
    // itself.
    BaseMessageRepository_MembersInjector.injectMChatGroupBeanGreenDao(
        instance, mChatGroupBeanGreenDaoProvider);
  }
}
