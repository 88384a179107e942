package app.report;

/**
 * Hilt injector interface for ReportJobFragment injection.
 */
public interface ReportJobFragmentInjector {
    /**
     * Implemented by the generated fragment component.
     */
    void inject(ReportJobFragment reportJobFragment);
}
