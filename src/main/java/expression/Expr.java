/*
 * A sum of Term objects that can also sit inside a term as a bracketed factor. multi distributes
 * products term by term, power uses repeated multiplication, tree2Line flattens nested brackets so
 * each term holds only numbers and variables, and simplify gathers those flat terms into a
 * FinalExpr.
 */
package expression;

import java.util.HashSet;

public class Expr implements IFactor {
    private final HashSet<Term> terms;

    public Expr() {
        this.terms = new HashSet<>();
    }

    /**
     * Deep copy: each term is rebuilt through Term's copy constructor.
     */
    public Expr(Expr expr) {
        if(expr == null) {
            this.terms = new HashSet<>();
        } else {
            this.terms = new HashSet<>();
            for(Term term: expr.terms) {
                this.terms.add(new Term(term));
            }
        }
    }

    public void addTerm(Term term) {
        this.terms.add(term);
    }

    public Expr multi(Expr operand) {
        // An empty side makes the product null rather than an empty sum.
        if(operand == null || this.terms.isEmpty() || operand.terms.isEmpty()) {
            return null;
        }
        Expr result = new Expr();
        for(Term term1: this.terms) {
            for(Term term2: operand.terms) {
                result.addTerm(term1.multi(term2));
            }
        }
        return result;
    }

    public Expr multi(IFactor operand) {
        if(operand == null || this.terms.isEmpty()) {
            return null;
        }
        Expr result = new Expr();
        for(Term term: this.terms) {
            result.addTerm(term.multi(operand));
        }
        return result;
    }

    public void expr2One() {
        Term onlyOneTerm = new Term();
        onlyOneTerm.addFactor(new NumFactor("1"));
        this.terms.clear();
        this.addTerm(onlyOneTerm);
    }

    /**
     * An exponent of 0 gives the expression 1. For 3 it starts from a copy and multiplies by this
     * twice, so the result is this*this*this.
     */
    public Expr power(int exp) {
        if(exp == 0) {
            Expr onlyOneExpr = new Expr();
            onlyOneExpr.expr2One();
            return onlyOneExpr;
        }
        Expr result = new Expr(this);
        for(int i = 1; i < exp; i ++) {
            result = result.multi(this);
        }
        return result;
    }

    /**
     * Each term expands into its own sum of flat terms, and those sums are joined into one.
     */
    public Expr tree2Line() {
        Expr result = new Expr();
        for(Term myTerm: this.terms) {
            result.terms.addAll(myTerm.tree2Line().terms);
        }
        return result;
    }

    public FinalExpr simplify() {
        FinalExpr result = new FinalExpr();
        for(Term term: this.terms) {
            result.add(term.simplify());
        }
        return result;
    }
}
