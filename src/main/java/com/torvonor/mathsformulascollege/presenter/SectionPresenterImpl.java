/*
 * Loads a formula page from FormulaRepository off the main thread and hands the result to
 * whichever ChapterListView is attached when it arrives. attach and detach only swap the view
 * reference, while dispose cancels the subscription kept from the latest loadSection call.
 */
package com.torvonor.mathsformulascollege.presenter;

import com.torvonor.mathsformulascollege.chapters.FormulaPage;
import com.torvonor.mathsformulascollege.model.FormulaRepository;
import com.torvonor.mathsformulascollege.view.ChapterListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SectionPresenterImpl implements SectionContract.SectionPresenter {

    private FormulaRepository model;
    private ChapterListView view;
    private Disposable disposable;

    public SectionPresenterImpl(FormulaRepository model) {
        this.model = model;
    }

    @Override
    public void detach() {
        // Detaching does not stop a load already running; dispose does that.
        view = null;
    }

    @Override
    public void loadSection(int page) {
        // Subscribes on the IO scheduler and delivers on the main thread. The view field is read
        // at delivery time, so a page arriving after detach is dropped. Each call replaces the
        // stored Disposable.
        disposable = model.loadPage(page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<FormulaPage>() {
                    @Override
                    public void accept(FormulaPage formulaPage) {
                        if (view != null) {
                            view.showChapters(formulaPage);
                        }

                    }
                });
    }

    @Override
    public void attach(ChapterListView view) {
        this.view = view;
    }

    /**
     * Cancels only the subscription stored by the most recent loadSection, and skips it if that
     * one has already been disposed.
     */
    @Override
    public void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
