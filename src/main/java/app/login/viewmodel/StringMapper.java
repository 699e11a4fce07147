package app.login.viewmodel;

// Identity mapping that exposes the repository's error text as a String LiveData.
public final class StringMapper
  implements androidx.arch.core.util.Function
{
  public static final StringMapper INSTANCE = new StringMapper();
  
  @Override
  public final Object apply(Object value)
  {
    // The cast throws ClassCastException if the source emits a non-String value.
    return (String)value;
  }
}
