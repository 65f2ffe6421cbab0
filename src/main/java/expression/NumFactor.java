/*
 * Wraps a signed integer literal as a BigInteger factor. A leading '-' or '+' is removed before
 * parsing and then applied, so "-12" becomes -12, and a null string gives 0.
 */
package expression;

import java.math.BigInteger;

public class NumFactor implements IFactor {
    private final BigInteger value;

    public NumFactor(String value) {
        if(value == null) {
            this.value = BigInteger.ZERO;
        } else if(value.charAt(0) == '-') {
            this.value = new BigInteger(value.substring(1)).negate();
        } else if(value.charAt(0) == '+') {
            this.value = new BigInteger(value.substring(1));
        } else {
            this.value = new BigInteger(value);
        }
    }

    public NumFactor(NumFactor num) {
        if(num == null) {
            this.value = BigInteger.ZERO;
        } else {
            // BigInteger is immutable, so sharing the value is enough for a copy.
            this.value = num.value;
        }
    }

    public BigInteger getValue() {
        return this.value;
    }
}
