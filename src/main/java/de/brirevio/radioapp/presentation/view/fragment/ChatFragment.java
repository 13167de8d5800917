/*
 * Shows the chat screen. ChatPresenter is injected from the activity component, registered with
 * the base fragment in onCreate and given the inflated root view in onCreateView.
 */
package de.brirevio.radioapp.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.brirevio.radioapp.R;
import de.brirevio.radioapp.internal.base.BaseFragment;
import de.brirevio.radioapp.internal.dagger.component.ActivityComponent;
import de.brirevio.radioapp.presentation.presenter.ChatPresenter;

import javax.inject.Inject;

/**
 * Chat: nickname login, then the live message list and a field to send a message.
 */
public class ChatFragment extends BaseFragment {

    @Inject
    ChatPresenter chatPresenter;

    @Override
    protected void injectFragment(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // chatPresenter is handed over as it stands, so injection must have set it before this
        // call.
        registerPresenterOnCreate(savedInstanceState, chatPresenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_chat, container, false);
        chatPresenter.initView(rootView);
        return rootView;
    }
}
