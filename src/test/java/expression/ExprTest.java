/*
 * Tests the expression classes without Lexer or Parser: helpers build Terms from NumFactor and
 * VarFactor, print wraps them in an Expr and runs the same tree2Line then simplify path Main uses.
 */
package expression;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Builds expressions as Parser does, then flattens, simplifies and prints them.
 */
public class ExprTest {
    private static VarFactor x(int exp) {
        VarFactor var;
        var = new VarFactor("x");
        var.setExponent(exp);
        return var;
    }

    /**
     * Factors in one Term multiply, so term(x(2), x(3)) stands for x^5.
     */
    private static Term term(IFactor... factors) {
        Term term = new Term();
        for(IFactor factor: factors) {
            term.addFactor(factor);
        }
        return term;
    }

    private static String print(Term... terms) {
        Expr expr = new Expr();
        for(Term term: terms) {
            expr.addTerm(term);
        }
        return expr.tree2Line().simplify().toString();
    }

    @Test
    public void printsCoefficientsSignsAndConstant() {
        // x^3 moves ahead of -x^2, the 2*x and -2*x pair cancels, and a coefficient of 1 is
        // printed without 1*.
        assertEquals("x^3-x^2+5*x^4-7", print(term(new NumFactor("-1"), x(2)), term(x(3)),
                term(new NumFactor("5"), x(4)), term(new NumFactor("2"), x(1)),
                term(new NumFactor("-2"), x(1)), term(new NumFactor("-7"))));
        assertEquals("-x+3", print(term(new NumFactor("-1"), x(1)), term(new NumFactor("3"))));
        // A sum that fully cancels prints as 0 rather than an empty string.
        assertEquals("0", print(term(x(1)), term(new NumFactor("-1"), x(1))));
    }

    @Test
    public void powerDistributesAndMergesLikeTerms() {
        Expr bracket = new Expr();
        bracket.addTerm(term(x(1)));
        bracket.addTerm(term(new NumFactor("-1")));
        // (x-1)^2 expands to x^2-x-x+1, and the two -x terms merge into -2*x.
        assertEquals("x^2-2*x+1", print(term(bracket.power(2))));
        // A bracket raised to 0 yields the constant 1.
        assertEquals("1", print(term(bracket.power(0))));
    }

    @Test
    public void zeroExponentIsConstantAndExponentsAdd() {
        // 3*x^0 becomes 3 and adds to 2 giving 5, while x^2*x^3 adds exponents to x^5.
        assertEquals("x^5+5", print(term(new NumFactor("3"), x(0)), term(x(2), x(3)), term(new NumFactor("2"))));
    }
}
