package site.teltevex.mx.tea;

/**
 * A utility class to reference ids within your `data` fields. You need to refer to the fields in this class if you use
 * `data` entries in your layout files.
 * <pre>
 *     <data>
 *         <variable name="user" type="com.example.User"/>
 *     </data>
 *     <LinearLayout ...>
 *         <TextView
 *              android:text="@{user.name}"
 *     </LinearLayout>
 * </pre>
 * Given the data binding layout above, if you have a `User` class with a `name` field, data binding annotation
 * processor will generate BR.name to be used in your binding adapter so that you can refer to the `name` field in your
 * adapters.
 */
public class BR {
  /**
   * _all is id 0, which data binding uses to mean that every bindable field changed at once.
   */
  public static final int _all = 0;
}
