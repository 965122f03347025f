package br.gov.rs.tce.mci.modelo.servico.acessodados;

import oracle.jbo.server.ViewObjectImpl;

// ---------------------------------------------------------------------
// ---    View Object Implementation Class (definicao PerguntasView em ServicoMCI.properties)
// ---------------------------------------------------------------------
public class PerguntasViewImpl extends ViewObjectImpl {
}
