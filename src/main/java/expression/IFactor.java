package expression;

/**
 * Has no methods, so Term dispatches on the concrete class. Its copy constructor treats any
 * unknown implementation as VarFactor.
 */
public interface IFactor {
    /*
    A factor is the minimum unit of a Term.
    A factor may indicate a variable [VarFactor], a number [NumFactor],
    or an expression addressed inside a pair of brackets [Expr].
    */
}
