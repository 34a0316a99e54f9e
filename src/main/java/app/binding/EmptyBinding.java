/*
 * Holds no views while implementing the same interface as ButtonTextBinding.
 */
package app.binding;

public final class EmptyBinding implements U2.a_2 {}
