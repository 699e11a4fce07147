#!/usr/bin/env python3
"""Runs aapt over the app's resources and every library's, and writes the R classes.

usage: aapt_r.py MANIFEST APP_RES LIB_RES_DIR OUT_DIR

OUT_DIR gets: r/ (R.java of com.syderel.sa and of every library package, with the ids of the one resource
table), resources.ap_ (the resource apk Robolectric loads) and R.txt.
"""
import os, re, shutil, subprocess, sys

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
LINE = re.compile(r'^(int(?:\[\])?) (\w+) (\w+) (.*)$')


def read_symbols(path):
    """(type, name) -> (java type, value), in the file's order (a styleable's indexes follow its array)."""
    table = {}
    with open(path) as f:
        for line in f:
            m = LINE.match(line.strip())
            if m:
                table[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return table


def styleables(symbols, app):
    """A library's styleable arrays with the one table's attr ids, sorted as aapt sorts them, and their indexes.
    Framework attrs keep the library's ids, also those that aapt 1 does not know (android:lStar)."""
    out, array, children = {}, None, []

    def flush():
        if array is None:
            return
        lib_ids = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', symbols[('styleable', array)][1])]
        ids = []
        for child, index in children:
            attr = child[len(array) + 1:]
            if attr.startswith('android_'):
                ids.append((lib_ids[index], child))
            else:
                ids.append((int(app.get(('attr', attr), ('int', '0'))[1], 16), child))
        ids.sort()
        out[array] = '{ %s }' % ', '.join('0x%x' % i for i, _ in ids)
        for position, (_, child) in enumerate(ids):
            out[child] = str(position)

    for (rtype, name), (kind, value) in symbols.items():
        if rtype != 'styleable':
            continue
        if kind == 'int[]':
            flush()
            array, children = name, []
        else:
            children.append((name, int(value)))
    flush()
    return out


def package_of(manifest):
    with open(manifest, encoding='utf-8') as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def write_r(package, symbols, app, out):
    types = {}
    styled = styleables(symbols, app)
    for (rtype, name), (kind, _) in symbols.items():
        value = styled[name] if rtype == 'styleable' else app.get((rtype, name), (kind, '0'))[1]
        types.setdefault(rtype, []).append('    public static %s %s = %s;' % (kind, name, value))
    folder = os.path.join(out, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % package)
        for rtype in sorted(types):
            f.write('  public static final class %s {\n%s\n  }\n' % (rtype, '\n'.join(sorted(types[rtype]))))
        f.write('}\n')


def main():
    manifest, app_res, lib_res_dir, out = sys.argv[1:5]
    r_dir = os.path.join(out, 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    libs = sorted(os.path.join(lib_res_dir, d) for d in os.listdir(lib_res_dir))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
           '-I', FRAMEWORK, '-J', r_dir, '-F', os.path.join(out, 'resources.ap_'),
           '--output-text-symbols', out, '-S', app_res]
    for lib in libs:
        if os.path.isdir(os.path.join(lib, 'res')):
            cmd += ['-S', os.path.join(lib, 'res')]
    subprocess.run(cmd, check=True)
    app = read_symbols(os.path.join(out, 'R.txt'))
    app_package = package_of(manifest)
    done = {app_package}
    for lib in libs:
        r_txt, lib_manifest = os.path.join(lib, 'R.txt'), os.path.join(lib, 'AndroidManifest.xml')
        if not (os.path.isfile(r_txt) and os.path.isfile(lib_manifest)):
            continue
        package = package_of(lib_manifest)
        symbols = read_symbols(r_txt)
        if package in done or not symbols:
            continue
        done.add(package)
        write_r(package, symbols, app, r_dir)


if __name__ == '__main__':
    main()
