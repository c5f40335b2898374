/*
 * Carries a ride through an Intent as a Serializable extra: its id and the two flags sent back on
 * acceptance, plus the addresses that the accept screen lists in order as the route.
 */
package br.com.calmenia.taxi.drivermachine.obj;

import java.io.Serializable;
import java.util.List;

public class CorridaObj implements Serializable {
    public final String id;
    public final List<String> enderecos;
    public final boolean assinarCorridaParada;
    public final boolean prioridade;

    public CorridaObj(String id, List<String> enderecos, boolean assinarCorridaParada, boolean prioridade) {
        this.id = id;
        this.enderecos = enderecos;
        this.assinarCorridaParada = assinarCorridaParada;
        this.prioridade = prioridade;
    }
}
