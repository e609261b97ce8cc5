package com.torvonor.mathsformulascollege.presenter;

import com.torvonor.mathsformulascollege.chapters.FormulaPage;
import com.torvonor.mathsformulascollege.model.FormulaRepository;
import com.torvonor.mathsformulascollege.view.ChapterListView;

import d.b.d.d_2;

public class SectionPresenterImpl implements SectionContract.SectionPresenter {

    private FormulaRepository model;
    private ChapterListView view;
    private d.b.b.b_2 disposable;

    public SectionPresenterImpl(FormulaRepository model) {
        this.model = model;
    }

    @Override
    public void detach() {
        // Only the view is dropped; any load already running keeps going and its result is
        // ignored.
        view = null;
    }

    @Override
    public void loadSection(int page) {
        // Each call overwrites the stored subscription, so dispose only reaches the most recent
        // load.
        disposable = model.loadPage(page).b(d.b.g.a_2.a())
                .a(d.b.a.b.a_2.a()).a(new d_2<FormulaPage>() {
                    @Override
                    public void a(FormulaPage formulaPage) {
                        // The view may have been detached before the page arrives; the result is
                        // then dropped.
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

    @Override
    public void dispose() {
        // Skips when loadSection was never called, since disposable stays null until then.
        if (disposable != null && !disposable.b()) {
            disposable.a();
        }
    }
}
