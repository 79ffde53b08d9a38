package site.teltevex.mx.tea;

/**
 * This class is generated and contains information about your data binding project.
 */
public class DataBindingInfo {
}
