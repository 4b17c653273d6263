package unnamed;

/** Describes one kind of pooled array: its pool's size and name, an array's length, a new array. */
public interface ArrayPoolAdapter<T> {
  int getMaxSize();

  String getPoolName();

  int getLength(T array);

  T newArray(int length);
}
