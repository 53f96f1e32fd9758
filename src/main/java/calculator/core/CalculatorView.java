package calculator.core;

/**
 * The screen a {@link CalculatorEngine} is bound to. CalculatorActivity implements it; the engine
 * reaches the activity's text lines through it.
 */
public interface CalculatorView {
}
