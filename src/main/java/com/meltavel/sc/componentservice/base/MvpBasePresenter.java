package com.meltavel.sc.componentservice.base;

import rx.subscriptions.CompositeSubscription;

/**
 * Base presenter: holds the model and the view, and the subscriptions of its requests, which are
 * released when the screen is destroyed.
 */
public abstract class MvpBasePresenter<M extends MvpBaseModel, V extends MvpBaseView> {
    protected M mModel;
    protected V mView;
    protected CompositeSubscription mRxManager = new CompositeSubscription();

    /** Called once, after the view and the model are attached. */
    public abstract void onStart();

    public void setVM(V view, M model) {
        this.mView = view;
        this.mModel = model;
        onStart();
    }

    /** Unsubscribes every pending request; their results are no longer delivered. */
    public void onDestroy() {
        mRxManager.clear();
    }
}
