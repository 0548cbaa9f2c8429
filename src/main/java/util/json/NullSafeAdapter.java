package util.json;

import javax.annotation.Nullable;

import xa.k_2;
import xa.p_2;
import xa.t_2;

/**
 * Nulls are read and written here, so the delegate never sees a null value.
 */
public final class NullSafeAdapter<T> extends k_2<T> {

	public final k_2<T> delegate;

	public NullSafeAdapter(k_2<T> delegate) {
		this.delegate = delegate;
	}

	@Override
	@Nullable
	public final T b(p_2 reader) {
		// token 9 marks a null value, which is consumed and returned as null
		if (reader.n() == 9) {
			reader.l();
			return null;
		}
		return this.delegate.b(reader);
	}

	@Override
	public final void e(t_2 writer, @Nullable T t) {
		if (t == null) {
			// A null value is written through writer.i() and never reaches the delegate.
			writer.i();
		} else {
			this.delegate.e(writer, t);
		}
	}

	@Override
	public final String toString() {
		return this.delegate + ".nullSafe()";
	}
}
