package br.com.calraren.myMVP.iface;

/**
 * Interface de ação de um botão.
 */
public interface IStrategy {
    /**
     * Takes no arguments and returns nothing, so any state lives in the implementing object.
     */
    void execute();
}
