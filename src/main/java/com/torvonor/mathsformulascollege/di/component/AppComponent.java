/*
 * Wires the app's dependencies by hand. It holds the application context holder and the
 * DataModule, and on each inject call it builds a new chain: context, then DAO, then repository,
 * then model, then presenter. The resulting presenter is stored in the fragment. This class caches
 * nothing, so every injected fragment gets its own presenter. Whether anything below that is
 * shared depends on the providers.
 */
package com.torvonor.mathsformulascollege.di.component;

import com.torvonor.mathsformulascollege.di.module.ApplicationContextHolder;
import com.torvonor.mathsformulascollege.di.module.ContextProvider;
import com.torvonor.mathsformulascollege.di.module.DaoProvider;
import com.torvonor.mathsformulascollege.di.module.DataModule;
import com.torvonor.mathsformulascollege.di.module.ModelProvider;
import com.torvonor.mathsformulascollege.di.module.PresenterProvider;
import com.torvonor.mathsformulascollege.di.module.RepositoryProvider;
import com.torvonor.mathsformulascollege.view.fragment.SectionListFragment;
import com.torvonor.mathsformulascollege.view.fragment.SectionListFragmentInjector;

/**
 * The application's component: wires the providers of di/module into SectionListFragment.
 */
public final class AppComponent {
    private final ApplicationContextHolder applicationContextHolder;
    private final DataModule dataModule;

    public AppComponent(ApplicationContextHolder applicationContextHolder, DataModule dataModule) {
        this.applicationContextHolder = applicationContextHolder;
        this.dataModule = dataModule;
    }

    /**
     * The calls run innermost first, so the context is checked for null before the DAO is made. If
     * any provider throws, the fragment's presenter is left unset.
     */
    public void inject(SectionListFragment fragment) {
        SectionListFragmentInjector.injectPresenter(fragment,
                PresenterProvider.providePresenter(dataModule,
                        ModelProvider.provideModel(dataModule,
                                RepositoryProvider.provideRepository(dataModule,
                                        DaoProvider.provideDao(dataModule,
                                                ContextProvider.provideContext(applicationContextHolder))))));
    }
}
