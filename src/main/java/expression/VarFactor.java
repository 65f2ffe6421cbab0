package expression;

/**
 * A named variable whose exponent defaults to 1. The parser overwrites that exponent only after
 * reading a '^'. A null copy source gives an empty name with exponent 0.
 */
public class VarFactor implements IFactor {
    private final String varName;
    private int exponent;

    public VarFactor(String varName) {
        this.varName = varName;
        this.exponent = 1;
    }

    public VarFactor(VarFactor var) {
        if(var == null) {
            this.varName = "";
            this.exponent = 0;
        } else {
            this.varName = var.varName;
            this.exponent = var.exponent;
        }
    }

    public void setExponent(int exp) {
        this.exponent = exp;
    }

    public String getName() {
        return this.varName;
    }

    public int getExponent() {
        return this.exponent;
    }
}
