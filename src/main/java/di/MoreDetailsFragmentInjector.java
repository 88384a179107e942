package di;

/**
 * Hilt injector interface for MoreDetailsFragment injection.
 */
public interface MoreDetailsFragmentInjector {
    /**
     * Implemented by the generated fragment component.
     */
    void inject(MoreDetailsFragment moreDetailsFragment);
}
