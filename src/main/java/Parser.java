/*
 * A recursive-descent parser that builds an Expr tree from the shared lexer's tokens. parseExpr
 * reads signed terms separated by ADD_SUB tokens, parseTerm reads factors joined by MUL, and
 * parseFactor reads a number, a variable, or a bracketed expression, where the last two may carry
 * a "^n" exponent. Every method leaves the cursor on the first token it did not consume, and the
 * next method carries on from there.
 */
import expression.Expr;
import expression.IFactor;
import expression.NumFactor;
import expression.Term;
import expression.VarFactor;

public class Parser {
    private final Lexer lexer;
    private static Parser instance;

    private Parser(Lexer lexer) {
        this.lexer = lexer;
    }

    public static Parser getInstance(Lexer lexer) {
        // Like the lexer, only the first call creates the parser; later calls return it and their
        // argument is not read.
        if (instance == null) {
            instance = new Parser(lexer);
        }
        return instance;
    }

    /**
     * Consumes an optional leading sign and returns true only for '-'. A '+' is consumed and
     * dropped.
     */
    boolean checkSign() {
        if (this.lexer.getCurToken().getType() == Token.Type.ADD_SUB) {
            if (this.lexer.getCurToken().getContent().equals("-")) {
                this.lexer.next();
                return true;
            } else {
                this.lexer.next();
            }
        }
        return false;
    }

    Expr parseExpr() {
        Expr expr = new Expr();
        expr.addTerm(this.parseTerm(this.checkSign()));
        // The loop ends as soon as the current token is not '+' or '-', for example at a closing
        // bracket, which is left for parseFactor.
        while (this.lexer.getCurToken().getType() == Token.Type.ADD_SUB) {
            boolean isSub = this.lexer.getCurToken().getContent().equals("-");
            this.lexer.next();
            expr.addTerm(this.parseTerm(isSub));
        }
        return expr;
    }

    Term parseTerm(boolean isSub) {
        Term term = new Term();
        if(isSub) {
            // Subtraction becomes a -1 factor, so "a-b" is stored as the terms a and -1*b.
            term.addFactor(new NumFactor("-1"));
        }
        term.addFactor(this.parseFactor());
        while (this.lexer.getCurToken().getType() == Token.Type.MUL) {
            this.lexer.next();
            term.addFactor(this.parseFactor());
        }
        return term;
    }

    IFactor parseFactor() {
        switch (this.lexer.getCurToken().getType()) {
            case NUM:
                NumFactor num = new NumFactor(this.lexer.getCurToken().getContent());
                this.lexer.next();
                return num;
            case VAR:
                VarFactor var;
                var = new VarFactor(this.lexer.getCurToken().getContent());
                this.lexer.next();
                if(this.lexer.getCurToken().getType() == Token.Type.POW) {
                    this.lexer.next();
                    // The token after '^' is read as a plain int, so the exponent must be a number
                    // token without a sign.
                    var.setExponent(Integer.parseInt(this.lexer.getCurToken().getContent()));
                    this.lexer.next();
                }
                return var;
            case LPAREN:
                Expr expr;
                this.lexer.next();
                expr = this.parseExpr();
                // Steps past the closing bracket that parseExpr stopped on.
                this.lexer.next();
                if(this.lexer.getCurToken().getType() == Token.Type.POW) {
                    this.lexer.next();
                    int exp = Integer.parseInt(this.lexer.getCurToken().getContent());
                    // A bracket raised to a power is expanded right away by repeated
                    // multiplication.
                    expr = expr.power(exp);
                    this.lexer.next();
                }
                return expr;
        }
        // Any other token type is printed and stops the parse.
        System.out.println("出现了一些意外");
        System.out.println(this.lexer.getCurToken().getType());
        System.out.println(this.lexer.getCurToken().getContent());
        throw new IllegalArgumentException(this.lexer.getCurToken().getContent());
    }
}
