/*
 * Runs the whole program on one input line: Lexer cuts the text, Parser builds an Expr tree from
 * the lexer, tree2Line flattens that tree, and simplify merges it into the printed result.
 */
import expression.Expr;
import expression.FinalExpr;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads one expression from standard input and prints it expanded and simplified.
 */
public class Main {
    public static void main(String[] args) throws IOException {
        BufferedReader reader;
        reader = new BufferedReader(new InputStreamReader(System.in));
        // Only the first line of standard input is read; anything after it is ignored.
        Lexer lexer = Lexer.getInstance(reader.readLine());
        Parser parser = Parser.getInstance(lexer);
        Expr expr = parser.parseExpr();
        // simplify is called on what tree2Line returns, not on the parsed tree itself.
        FinalExpr result = expr.tree2Line().simplify();
        System.out.println(result);
    }
}
