package app.sdk;

/**
 * The presenter a controller holds; SdkEntry casts it to LoginPresenter.
 */
public interface Presenter {
}
