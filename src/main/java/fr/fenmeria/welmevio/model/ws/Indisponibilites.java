/*
 * Groups three nested objects, an Assercar, a Declaration and a HoraireSesame, behind plain
 * accessors. Each one stays null until it is set.
 */
package fr.fenmeria.welmevio.model.ws;

public class Indisponibilites {
    private Assercar assercar;
    private Declaration declaration;
    private HoraireSesame horairesSesame;

    public Assercar getAssercar() {
        return assercar;
    }

    public Declaration getDeclaration() {
        return declaration;
    }

    public HoraireSesame getHorairesSesame() {
        return horairesSesame;
    }

    public void setAssercar(Assercar assercar) {
        this.assercar = assercar;
    }

    public void setDeclaration(Declaration declaration) {
        this.declaration = declaration;
    }

    public void setHorairesSesame(HoraireSesame horairesSesame) {
        this.horairesSesame = horairesSesame;
    }
}
