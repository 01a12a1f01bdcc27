package ratepopup;

/**
 * Variable ids of the rate widget's binding, the same numbers as the app mapper's table.
 */
public class BindingVariables {
  /**
   * Id 0 stands for every variable at once, as in data binding.
   */
  public static final int _all = 0;

  public static final int popup = 7;

  public static final int rate = 8;
}
