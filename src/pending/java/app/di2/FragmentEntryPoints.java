package app.di2;

import app.report.ReportJobFragmentInjector;
import app.util.functional.ComponentMarker;

import com.valnenia.seeker.views.view.home.HomeFragmentInjector;

import components.FragmentScopeComponent;

import di.MoreDetailsFragmentInjector;

import viewmodelfactory.ViewModelFactories;

/**
 * Base of the fragment component. A new injectable fragment needs its injector here and an
 * override in FragmentCImpl.
 */
public abstract class FragmentEntryPoints implements ReportJobFragmentInjector, HomeFragmentInjector,
        MoreDetailsFragmentInjector, FragmentScopeComponent, ViewModelFactories.FragmentFactoryEntryPoint,
        ComponentMarker {

}
