/*
 * A product of factors kept in a HashSet. The copy constructor deep-copies each factor according
 * to its runtime type, and multi returns a new term without changing this one. tree2Line expands
 * the product into an Expr of flat terms, and simplify then folds each flat term's numbers into a
 * coefficient and sums the exponents of variables that share a name.
 */
package expression;

import java.util.HashSet;

public class Term {
    private final HashSet<IFactor> factors;

    public Term() {
        this.factors = new HashSet<>();
    }

    public Term(Term term) {
        if(term == null) {
            this.factors = null;
        } else {
            this.factors = new HashSet<>();
            for(IFactor factor: term.factors) {
                if(factor instanceof Expr) {
                    this.factors.add(new Expr((Expr) factor));
                } else if(factor instanceof NumFactor) {
                    this.factors.add(new NumFactor((NumFactor) factor));
                } else {
                    this.factors.add(new VarFactor((VarFactor) factor));
                }
            }
        }
    }

    public void addFactor(IFactor factor) {
        this.factors.add(factor);
    }

    public Term multi(Term operand) {
        if(operand == null) {
            return null;
        }
        Term result = new Term(this);
        result.factors.addAll(new Term(operand).factors);
        return result;
    }

    public Term multi(IFactor operand) {
        if(operand == null) {
            return null;
        }
        Term result = new Term(this);
        result.factors.add(operand);
        return result;
    }

    public Expr tree2Line() {
        if(this.factors.isEmpty()) {
            // An empty term has no expansion and returns null.
            return null;
        }
        Expr result = new Expr();
        // The running product starts at 1, so each factor multiplies into it.
        result.expr2One();
        for(IFactor myFactor: this.factors) {
            if(myFactor instanceof Expr) {
                // A bracketed factor is flattened first and then distributed over the running
                // product: for factors 2 and (x+1), the product 2 becomes the terms x*2 and 1*2.
                result = (((Expr) myFactor).tree2Line()).multi(result);
            } else {
                result = result.multi(myFactor);
            }
        }
        return result;
    }

    public FinalTerm simplify() {
        FinalTerm result = new FinalTerm();
        for(IFactor factor: this.factors) {
            if(factor == null) {
                return null;
            }
            if(factor instanceof NumFactor) {
                result.coeMulti(((NumFactor) factor).getValue());
            } else if(factor instanceof VarFactor) {
                result.varMulti(((VarFactor) factor).getName(), ((VarFactor) factor).getExponent());
            } else {
                System.out.println("这里好像不应该这样");
            }
        }
        return result;
    }
}
