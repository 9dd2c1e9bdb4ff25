/*
 * Maps one untyped value to another through invoke.
 */
package functions;

public interface UnaryFunction {

    Object invoke(Object value);
}
