/*
 * Presenter contract: a view is attached, loadSection requests a page, detach drops the view and
 * dispose cancels pending work. SectionPresenter fixes the view type to ChapterListView.
 */
package com.torvonor.mathsformulascollege.presenter;

import com.torvonor.mathsformulascollege.view.BaseView;
import com.torvonor.mathsformulascollege.view.ChapterListView;

public interface SectionContract {

    interface BasePresenter<T extends BaseView> {
        void attach(T view);

        void detach();

        void dispose();
    }
    interface SectionPresenter extends BasePresenter<ChapterListView> {

        public void loadSection(int page);
    }
}
