/*
 * Ride type from an int: 1 gives AGENDADA, any other value NORMAL.
 */
package br.com.calmenia.taxi.drivermachine.obj.enumerator;

public enum TipoCorridaEnum {
    NORMAL, AGENDADA;

    public static TipoCorridaEnum getEnumFromID(int id) {
        return id == 1 ? AGENDADA : NORMAL;
    }
}
