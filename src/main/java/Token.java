/**
 * One piece of the input that Lexer cuts out: its kind and the text it stands for.
 */
public class Token {
    /**
     * The kinds of token that Lexer makes and Parser reads.
     */
    public enum Type {
        ADD_SUB, MUL, POW, LPAREN, RPAREN, VAR, NUM
    }

    /**
     * Set once in the constructor, so a Token never changes after it is made.
     */
    private final Type type;
    /**
     * Held as a String, so a NUM token's digits are not bounded by any integer type here.
     */
    private final String content;

    public Token(Type type, String content) {
        this.type = type;
        this.content = content;
    }

    public Type getType() {
        return this.type;
    }

    public String getContent() {
        return this.content;
    }
}
