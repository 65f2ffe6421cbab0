/*
 * Holds one flattened product as a coefficient times named variables with exponents. FinalExpr.add
 * reads it through getVarList and getCoefficient.
 */
package expression;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;

public class FinalTerm {
    private BigInteger coefficient;
    private final HashMap<String, Integer> varList;

    public FinalTerm() {
        this.coefficient = BigInteger.ONE;
        this.varList = new HashMap<>();
    }

    public void coeMulti(BigInteger value) {
        this.coefficient = this.coefficient.multiply(value);
    }

    public void varMulti(String varName, Integer exp) {
        if(this.varList.containsKey(varName)) {
            // A repeated name adds exponents, so x and then x^2 gives x^3.
            this.varList.replace(varName, exp + this.varList.get(varName));
        } else {
            this.varList.put(varName, exp);
        }
    }

    public ArrayList<FullVar> getVarList() {
        // Builds a new list on each call, so FinalExpr can remove and sort its entries without
        // touching this map.
        ArrayList<FullVar> newVarList = new ArrayList<>();
        for(String varName: varList.keySet()) {
            newVarList.add(new FullVar(varName, varList.get(varName)));
        }
        return newVarList;
    }

    public BigInteger getCoefficient() {
        return this.coefficient;
    }
}
