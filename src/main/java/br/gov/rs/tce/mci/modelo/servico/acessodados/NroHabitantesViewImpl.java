package br.gov.rs.tce.mci.modelo.servico.acessodados;

import oracle.jbo.server.ViewObjectImpl;

// ---------------------------------------------------------------------
// ---    View Object Implementation Class (definicao NroHabitantesView em ServicoMCI.properties)
// ---------------------------------------------------------------------
public class NroHabitantesViewImpl extends ViewObjectImpl {
}
