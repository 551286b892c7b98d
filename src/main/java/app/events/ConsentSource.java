/*
 * Lists where a consent setting came from, each with a one-character code.
 */
package app.events;

/** Where a consent setting came from; code is its one character in the encoded form. */
public enum ConsentSource {
    UNSET('0'),
    TCF('1'),
    API('2'),
    MANIFEST('3'),
    INITIALIZATION('4');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
