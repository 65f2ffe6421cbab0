/*
 * An unchangeable pair of a variable name and its exponent.
 */
package expression;

public class FullVar {
    private final String varName;
    private final int exp;

    public FullVar(String varName, int exp) {
        this.varName = varName;
        this.exp = exp;
    }

    String getName() {
        return this.varName;
    }

    int getExp() {
        return this.exp;
    }
}
