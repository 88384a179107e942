package app.di2;

import app.util.functional.ComponentMarker;

import components.ViewModelScopeComponent;

import viewmodelfactory.ViewModelMapSupport;

/**
 * Base of the view-model component, whose map ViewModelCImpl.a supplies.
 */
public abstract class ViewModelEntryPoints implements ViewModelScopeComponent,
        ViewModelMapSupport.ViewModelMapEntryPoint, ComponentMarker {
}
