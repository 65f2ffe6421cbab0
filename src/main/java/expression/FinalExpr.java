package expression;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

/**
 * varList maps a variable name, or a product of names such as "x*y", to exponent to summed
 * coefficient. Terms without variables, or with exponent 0, go to constant.
 */
public class FinalExpr {
    private final HashMap<String, HashMap<Integer, BigInteger>> varList;
    private BigInteger constant;

    public FinalExpr() {
        this.varList = new HashMap<>();
        this.constant = BigInteger.ZERO;
    }

    /**
     * The term's variable is filed under its name and exponent with the term's coefficient.
     * 3*x^2 adds 3 at x, 2, while x^0 adds its coefficient to constant. Several names make one
     * product: names with exponent 0 drop out and the rest are joined, so 3*y^2*x adds 3 at
     * "x*y^2", 1.
     */
    public void add(FinalTerm ft) {
        if(ft == null) {
            return;
        }
        ArrayList<FullVar> vars;
        vars = ft.getVarList();
        if(vars.size() > 1) {
            vars.removeIf(var -> var.getExp() == 0);
        }
        if(vars.size() > 1) {
            vars.sort(Comparator.comparing(FullVar::getName));
            StringBuilder name;
            name = new StringBuilder();
            for(FullVar var: vars) {
                name.append(name.length() == 0 ? "" : "*").append(var.getName());
                name.append(var.getExp() == 1 ? "" : "^" + var.getExp());
            }
            vars.clear();
            vars.add(new FullVar(name.toString(), 1));
        }
        if(vars.isEmpty()) {
            this.constant = this.constant.add(ft.getCoefficient());
        }
        for(FullVar var: vars) {
            if(var.getExp() == 0) {
                this.constant = this.constant.add(ft.getCoefficient());
                continue;
            }
            if(this.varList.containsKey(var.getName())) {
                if(this.varList.get(var.getName()).containsKey(var.getExp())) {
                    BigInteger former = this.varList.get(var.getName()).get(var.getExp());
                    this.varList.get(var.getName()).replace(var.getExp(), former.add(ft.getCoefficient()));
                } else {
                    this.varList.get(var.getName()).put(var.getExp(), ft.getCoefficient());
                }
            } else {
                this.varList.put(var.getName(), new HashMap<>());
                this.varList.get(var.getName()).put(var.getExp(), ft.getCoefficient());
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder sb;
        sb = new StringBuilder();
        // A positive term goes first so the output does not start with a '+'.
        String firstName = null;
        int firstExp = 0;
        for(String varName: varList.keySet()) {
            HashMap<Integer, BigInteger> thisVar = varList.get(varName);
            // Only the first positive coefficient found is printed here. It is remembered so the
            // next loop does not print it twice.
            for(int exp: thisVar.keySet()) {
                if(thisVar.get(exp).compareTo(BigInteger.ZERO) > 0) {
                    appendTerm(varName, exp, sb, thisVar);
                    firstName = varName;
                    firstExp = exp;
                    break;
                }
            }
            if(firstName != null) {
                break;
            }
        }
        for(String varName: varList.keySet()) {
            HashMap<Integer, BigInteger> thisVar = varList.get(varName);
            for(int exp: thisVar.keySet()) {
                if(!varName.equals(firstName) || exp != firstExp) {
                    appendTerm(varName, exp, sb, thisVar);
                }
            }
        }
        // With no printed variable terms the constant stands alone, and an all-zero result gives
        // "0". Otherwise a positive constant needs its own '+', a negative one carries its '-',
        // and zero is left out.
        if(sb.length() == 0) {
            if(this.constant.compareTo(BigInteger.ZERO) == 0) {
                return "0";
            } else {
                sb.append(this.constant);
            }
        } else {
            if(this.constant.compareTo(BigInteger.ZERO) > 0) {
                sb.append("+").append(this.constant);
            } else if(this.constant.compareTo(BigInteger.ZERO) < 0) {
                sb.append(this.constant);
            }
        }
        return sb.toString();
    }

    /**
     * Formats one term: a zero coefficient prints nothing, 1 is omitted, -1 becomes "-", and any
     * other value is followed by '*'. For example 3 at x,1 gives "3*x" and -1 at x,2 gives "-x^2".
     */
    private void appendTerm(String name, int exp, StringBuilder sb, HashMap<Integer, BigInteger> var) {
        if(sb == null || var == null) {
            return;
        }
        if(var.get(exp).compareTo(BigInteger.ZERO) == 0) {
            return;
        }
        // '+' goes only between terms, because negative coefficients bring their own sign.
        if(sb.length() != 0 && var.get(exp).compareTo(BigInteger.ZERO) > 0) {
            sb.append("+");
        }
        boolean not1 = false;
        if(var.get(exp).compareTo(BigInteger.ONE) != 0) {
            if(var.get(exp).compareTo(BigInteger.ONE.negate()) == 0) {
                sb.append("-");
            } else {
                sb.append(var.get(exp));
                not1 = true;
            }
        }
        if(exp == 1) {
            sb.append(not1 ? "*" : "");
            sb.append(name);
        } else if(exp != 0) {
            sb.append(not1 ? "*" : "");
            sb.append(name).append("^").append(exp);
        }
    }
}
