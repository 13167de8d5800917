package de.ralnelin.advertisement.prestream;

public interface IPrestreamFrameworkController {
    /**
     * Boxed Boolean, so callers must handle null before unboxing it.
     */
    Boolean getPrestreamSent();

    /**
     * @param prerollSent true if the presteam was sent or false
     *    if an error occured, abort or cancel etc.
     */
    void setPrestreamSent(boolean prerollSent);
}
