package stream;

/** One step of a stream. */
public interface Stage {
}
