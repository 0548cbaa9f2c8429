/*
 * Declares a runner that takes a Supplier and returns a value of its type.
 */
package app.util.async;

public interface Runner
{
	<T> T execute(Runner.Supplier<T> task);
	public interface Supplier<T>
	{
		T get();
	}
}
