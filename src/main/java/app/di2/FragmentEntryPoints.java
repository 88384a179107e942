/*
 * Declares the fragment component base that FragmentCImpl extends, joining the fragment
 * member-injector interfaces with the fragment marker and the entry point that returns view-model
 * factories.
 */
package app.di2;

import app.report.ReportJobFragmentInjector;

import com.valnenia.seeker.views.view.home.HomeFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import di.MoreDetailsFragmentInjector;


public abstract class FragmentEntryPoints implements ReportJobFragmentInjector, HomeFragmentInjector,
        MoreDetailsFragmentInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {

}
