package br.gov.rs.tce.mci.modelo.servico.acessodados;

import oracle.jbo.server.ViewObjectImpl;

// ---------------------------------------------------------------------
// ---    View Object Implementation Class (definicao RemessasMCIView em ServicoMCI.properties)
// ---------------------------------------------------------------------
public class RemessasMCIViewImpl extends ViewObjectImpl {
}
