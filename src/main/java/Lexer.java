/*
 * Turns an arithmetic string into a token list in one pass, then hands the tokens out one at a
 * time. The constructor removes spaces and tabs, folds runs of signs in opProcess, and then
 * tokenizes in initTokenList. The index field has two jobs: during tokenizing it is the character
 * position that cutNumber and cutVarName advance, and afterwards it is reset to 0 and becomes the
 * token cursor read by getCurToken and moved by next.
 */
import java.util.ArrayList;

public class Lexer {
    private String input;
    private int index;
    private final ArrayList<Token> tokenList;
    private final String operators;
    private static Lexer instance;

    private Lexer(String input) {
        if(input != null) {
            // Only spaces and tabs are stripped; any other character that is not an operator,
            // digit or 'x' ends up inside a name read by cutVarName.
            this.input = input.replaceAll("[ \t]", "");
        } else {
            this.input = "";
        }
        this.operators = "+-*^()";
        this.index = 0;
        this.tokenList = new ArrayList<>();
        // Sign folding must run before tokenizing, because initTokenList only special-cases a '-'
        // at the start or right after '*'.
        opProcess();
        initTokenList();
        // Switches index from a character position to the token cursor.
        index = 0;
    }

    public static Lexer getInstance(String input) {
        // Only the first call builds a lexer; later calls return that same instance and do not
        // read their argument.
        if (instance == null) {
            instance = new Lexer(input);
        }
        return instance;
    }

    // Collapses consecutive signs ("--" -> "+", "+-" -> "-", ...) and drops "+" after "*" or "^".
    private void opProcess() {
        StringBuilder sb;
        int index;
        sb = new StringBuilder(input);
        index = 1;
        // Here index points at the second character of the pair being compared. After each merge
        // it steps back so the new character is checked against its left neighbour, which folds
        // whole runs: "1---2" gives "1+-2" and then "1-2".
        while(index < sb.length()) {
            // Stepping back from 1 would compare position -1, so the index is clamped to 1.
            if(index < 1) {
                index = 1;
            }
            if(sb.charAt(index - 1) == '*' && sb.charAt(index) == '+') {
                sb.deleteCharAt(index);
                index--;
                continue;
            }
            if(sb.charAt(index - 1) == '^' && sb.charAt(index) == '+') {
                sb.deleteCharAt(index);
                index--;
                continue;
            }
            if(sb.charAt(index - 1) == '+' && sb.charAt(index) == '+') {
                sb.deleteCharAt(index - 1);
                index--;
                continue;
            }
            if(sb.charAt(index - 1) == '+' && sb.charAt(index) == '-') {
                sb.setCharAt(index, '-');
                sb.deleteCharAt(index - 1);
                index--;
                continue;
            }
            if(sb.charAt(index - 1) == '-' && sb.charAt(index) == '+') {
                sb.setCharAt(index, '-');
                sb.deleteCharAt(index - 1);
                index--;
                continue;
            }
            if(sb.charAt(index - 1) == '-' && sb.charAt(index) == '-') {
                sb.setCharAt(index, '+');
                sb.deleteCharAt(index - 1);
                index--;
                continue;
            }
            index++;
        }
        input = sb.toString();
    }

    private void initTokenList() {
        index = 0;
        while (index < input.length()) {
            switch (input.charAt(index)) {
                case '+':
                    this.tokenList.add(new Token(Token.Type.ADD_SUB, "+"));
                    index++;
                    break;
                case '-':
                    // A '-' as the first character is left as a sign token and handled by the
                    // parser.
                    if (index == 0) {
                        this.tokenList.add(new Token(Token.Type.ADD_SUB, "-"));
                        index++;
                        break;
                    } else if(this.tokenList.get(this.tokenList.size() - 1).getType() == Token.Type.MUL) {
                        // cutNumber moves index past the '-' first and then reads the digits that
                        // follow, so a result of length 1 means no digits came after it.
                        String number = cutNumber("-");
                        // With no digits after it, the sign negates a name or bracket: "2*-x" reads
                        // as 2*-1*x.
                        if(number.length() == 1) {
                            this.tokenList.add(new Token(Token.Type.NUM, "-1"));
                            this.tokenList.add(new Token(Token.Type.MUL, "*"));
                        } else {
                            this.tokenList.add(new Token(Token.Type.NUM, number));
                        }
                        break;
                    } else {
                        this.tokenList.add(new Token(Token.Type.ADD_SUB, "-"));
                        index++;
                        break;
                    }
                case '*':
                    this.tokenList.add(new Token(Token.Type.MUL, "*"));
                    index++;
                    break;
                case '^':
                    this.tokenList.add(new Token(Token.Type.POW, "^"));
                    index++;
                    break;
                case '(':
                    this.tokenList.add(new Token(Token.Type.LPAREN, "("));
                    index++;
                    break;
                case ')':
                    this.tokenList.add(new Token(Token.Type.RPAREN, ")"));
                    index++;
                    break;
                case 'x':
                    this.tokenList.add(new Token(Token.Type.VAR, "x"));
                    index++;
                    break;
                default:
                    // A digit opens a number; cutNumber skips that digit, because it is already
                    // passed in as the head.
                    if (Character.isDigit(input.charAt(index))) {
                        String head = String.valueOf(input.charAt(index));
                        this.tokenList.add(new Token(Token.Type.NUM, cutNumber(head)));
                    } else {
                        // cutVarName stops only at the characters in operators, so digits and 'x'
                        // after the first character stay in the name: "y2" is one VAR token.
                        this.tokenList.add(new Token(Token.Type.VAR, cutVarName()));
                    }
            }
        }
    }

    private String cutNumber(String head) {
        if(head == null) {
            return null;
        }
        // Steps past the head character, which the caller has already read.
        this.index++;
        StringBuilder sb;
        sb = new StringBuilder(head);
        while(this.index < this.input.length() && Character.isDigit(this.input.charAt(this.index))) {
            sb.append(this.input.charAt(this.index));
            this.index++;
        }
        return sb.toString();
    }

    private String cutVarName() {
        StringBuilder sb;
        sb = new StringBuilder();
        // Callers reach this only from the default case, so the first character is never an
        // operator and at least one character is consumed.
        while(this.index < this.input.length() &&
                !this.operators.contains(String.valueOf(this.input.charAt(this.index)))) {
            sb.append(this.input.charAt(this.index));
            this.index++;
        }
        return sb.toString();
    }

    public Token getCurToken() {
        // Because next never moves past the last token, this returns null only when the token list
        // is empty.
        if (this.index >= this.tokenList.size()) {
            return null;
        } else {
            return this.tokenList.get(this.index);
        }
    }

    public void next() {
        // The cursor stops at the last token, so once the input is used up further calls keep
        // returning that last token.
        this.index += 1;
        if (this.index >= this.tokenList.size()) {
            this.index -= 1;
        }
    }
}
