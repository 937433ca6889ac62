package unnamed;

/**
 * Um armazenamento local de thread para a flatbuffer do emoji2.
 * Esta classe estende ThreadLocal e obtém o valor inicial do fornecedor dado.
 */
public final class EmojiFlatBufferThreadLocal extends ThreadLocal {
    public final androidx.emoji2.text.flatbuffer.a_2 supplier;

    public EmojiFlatBufferThreadLocal(androidx.emoji2.text.flatbuffer.a_2 supplier) {
        this.supplier = supplier;
    }

    /**
     * Runs once per thread on its first get, or again after remove, so each thread keeps its own
     * supplied value.
     */
    @Override
    public final Object initialValue() {
        return this.supplier.get();
    }
}
