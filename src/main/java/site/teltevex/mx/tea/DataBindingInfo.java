package site.teltevex.mx.tea;

/**
 * Information about this project's data binding; there is none so far.
 */
public class DataBindingInfo {
}
