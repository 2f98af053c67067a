/*
 * Pairs the contact form's send request with the callback the view gets once sending starts.
 */
package com.torrador.hisnmuslim.ui.views.fragments.Company.presenter;

public interface ICompanyContract {
    interface ICompanyView{
        void onMessageSent();
    }

    interface ICompanyPresenter {
        void sendUserMessage(String name, String email, String subject, String mobile, String company, String message);
    }
}
