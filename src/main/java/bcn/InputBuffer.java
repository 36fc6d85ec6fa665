package bcn;

/**
 * <tt>InputBuffer</tt> is a NON-BLOCKING input port. All elements in the buffer will be read in FIFO
 * order. When more elements are added than its size, the earliest element will be removed from the
 * head of the buffer to make room.
 * @param <T> Type of elements being transferred by this input
 */
public class InputBuffer<T> implements InputPort<T> {
	
	/**
	 * This is a ring buffer in which a null slot means empty, which is why put rejects null
	 * messages.
	 */
	private final T[] buffer;
	private int get, set;
	
	/**
	 * Constructs an <tt>InputBuffer</tt> with the specified maximum size
	 * @param size of the buffer
	 * @exception IllegalArgumentException if the size is less than 1
	 */
	@SuppressWarnings("unchecked")
	public InputBuffer(int size) {
		if(size < 1) throw new IllegalArgumentException("Buffer size must be at least 1.");
		buffer = (T[])new Object[size];
		set = get = 0;
	}

	@Override
	public synchronized T get() {
		// On an empty buffer this returns null and leaves get unchanged.
		T msg = buffer[get];
		if(msg != null) {
			buffer[get] = null;
			get = incIndex(get);
		}
		return msg;
	}

	@Override
	public synchronized T peek() {
		return buffer[get];
	}

	@Override
	public synchronized void put(T msg) {
		if(msg == null) {
			throw new IllegalArgumentException("Invalid null message.");
		}
		
		// An occupied slot means the buffer is full, so the oldest element is dropped. Example:
		// with size 2 and puts a, b, c, c overwrites a, and the next get returns b.
		if(buffer[set] != null)
			get = incIndex(get);
		buffer[set] = msg;
		set = incIndex(set);
	}
	
	private int incIndex(int index) {
		index++;
		return index<buffer.length ? index : 0;
	}

}
